package lib.visanet.com.pe.visanetlib;

// Stand-in for the VisaNet (Niubiz) card-payment SDK, which no registry serves. Only the members
// the app calls. No payment form is shown: the payment does not happen.

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;

public class VisaNet {

    /** Request code under which the result reaches the activity's onActivityResult. */
    public static final int VISANET_AUTHORIZATION = 58937;

    private static Integer nextResultCode;
    private static Intent nextData;

    /**
     * For tests only: the next authorization reports this result code and data instead of a
     * cancellation. Used once, then the default comes back.
     */
    public static void setNextOutcome(int resultCode, Intent data) {
        nextResultCode = resultCode;
        nextData = data;
    }

    /**
     * Reports the outcome to the activity's onActivityResult (request code VISANET_AUTHORIZATION)
     * on the main thread, through the framework's result dispatch, as when the SDK's own screen
     * closes. Unless a test set another outcome, that is RESULT_CANCELED with a "keyError" JSON
     * saying the user cancelled.
     */
    public static void authorization(Activity activity, Map<String, Object> data, VisaNetViewAuthorizationCustom custom) {
        final int resultCode;
        final Intent result;
        if (nextResultCode != null) {
            resultCode = nextResultCode;
            result = nextData;
            nextResultCode = null;
            nextData = null;
        } else {
            resultCode = Activity.RESULT_CANCELED;
            result = new Intent().putExtra("keyError", cancelled(data));
        }
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, resultCode, result));
    }

    private static String cancelled(Map<String, Object> data) {
        try {
            JSONObject detail = new JSONObject()
                    .put("ACTION_CODE", "")
                    .put("ACTION_DESCRIPTION", "Operación cancelada por el usuario")
                    .put("AMOUNT", String.valueOf(data.get("amount")))
                    .put("MERCHANT", String.valueOf(data.get("merchant")))
                    .put("BRAND", "")
                    .put("CARD", "");
            JSONObject header = new JSONObject()
                    .put("ecoreTransactionUUID", "")
                    .put("ecoreTransactionDate", System.currentTimeMillis())
                    .put("millis", 0);
            return new JSONObject()
                    .put("errorCode", 400)
                    .put("errorMessage", "Operación cancelada por el usuario")
                    .put("header", header)
                    .put("data", detail)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Activity.dispatchActivityResult is what the framework calls when a started screen returns
     * (the form without a ComponentCaller; API 35 has both).
     */
    private static void deliver(Activity activity, int resultCode, Intent result) {
        try {
            for (Method m : Activity.class.getDeclaredMethods()) {
                if (!m.getName().equals("dispatchActivityResult") || m.getParameterTypes().length > 5) continue;
                m.setAccessible(true);
                if (m.getParameterTypes().length == 5) {
                    m.invoke(activity, null, VISANET_AUTHORIZATION, resultCode, result, "VisaNet");
                } else {
                    m.invoke(activity, null, VISANET_AUTHORIZATION, resultCode, result);
                }
                return;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
