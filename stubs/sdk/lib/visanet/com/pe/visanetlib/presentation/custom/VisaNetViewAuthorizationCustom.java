package lib.visanet.com.pe.visanetlib.presentation.custom;

// Stand-in for the VisaNet (Niubiz) card-payment SDK, which no registry serves. Only the members
// the app calls. The stand-in shows no form, so these settings are only kept.

public class VisaNetViewAuthorizationCustom {

    public enum VisaNetLanguage {
        SPANISH
    }

    private boolean logoTextMerchant;
    private boolean logoTextMerchantFull;
    private int buttonColorMerchant;
    private boolean inputCustom;
    private VisaNetLanguage locale;
    private int logoImage;

    public void setLogoTextMerchant(boolean logoTextMerchant) {
        this.logoTextMerchant = logoTextMerchant;
    }

    public void setLogoTextMerchantFull(boolean logoTextMerchantFull) {
        this.logoTextMerchantFull = logoTextMerchantFull;
    }

    public void setButtonColorMerchant(int buttonColorMerchant) {
        this.buttonColorMerchant = buttonColorMerchant;
    }

    public void setInputCustom(boolean inputCustom) {
        this.inputCustom = inputCustom;
    }

    public void setLocale(VisaNetLanguage locale) {
        this.locale = locale;
    }

    public void setLogoImage(int logoImage) {
        this.logoImage = logoImage;
    }
}
