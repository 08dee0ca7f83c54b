package com.belveria.apps.codegenius.pizero_eduok.admin;

/**
 * The fee structure that CmsSettingActivity opens ("go fee setting"): the fee settings hub, with
 * class fees, fee names, special cases, siblings and the fine structure.
 */
public class FeeStructureActivity extends FeeSettingActivity {
}
