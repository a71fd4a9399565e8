package lib.visanet.com.pe.visanetlib.data.custom;

// Stand-in for the VisaNet (Niubiz) card-payment SDK, which no registry serves. Only the members
// the app calls.

public enum Channel {
    MOBILE
}
