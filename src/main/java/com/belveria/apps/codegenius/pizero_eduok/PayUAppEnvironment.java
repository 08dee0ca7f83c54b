package com.belveria.apps.codegenius.pizero_eduok;

/**
 * Which payment gateway environment the app talks to.
 */
public enum PayUAppEnvironment {
    SANDBOX,
    PRODUCTION
}
