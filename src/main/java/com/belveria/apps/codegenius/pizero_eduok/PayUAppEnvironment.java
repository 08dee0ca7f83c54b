package com.belveria.apps.codegenius.pizero_eduok;

/**
 * Which payment gateway environment the app talks to.
 */
public enum PayUAppEnvironment {
    SANDBOX,
    PRODUCTION;

    // The school's merchant account on the gateway, as getPaymentGatewayDetails.php sends it.
    private String merchantId, merchantKey, merchantSalt;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setMerchantSalt(String merchantSalt) {
        this.merchantSalt = merchantSalt;
    }
}
