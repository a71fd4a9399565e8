/*
 * Static helpers shared by screens: hiding the keyboard, opening browser, mail and dialer intents,
 * formatting dates and numbers, converting JSON, checking emails and passwords, logging out,
 * showing snackbars and sending analytics marks. Most helpers catch their own exceptions, print
 * them and return a fallback such as "", null, 0 or the input itself, so callers get a value
 * instead of a crash.
 */
package com.talnorix.oficinavirtual.util.extensions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.ui.authentication.LoginActivity;
import com.talnorix.oficinavirtual.util.ActivityUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ExView {
    public static final Pattern EMAIL_ADDRESS = Pattern.compile(
            "^[\\p{L}0-9+_.%-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");


    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openWebPage(Context context, String url) {
        try {
            // Verificar si la URL comienza con http:// o https://
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url; // Agregar https:// por defecto
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // When no app can handle the intent, the exception is only printed and nothing is
            // shown.
            e.printStackTrace();
        }
    }

    public static void openMail(Context context, String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + email));
        try {
            context.startActivity(emailIntent);
        } catch (Exception e) {
            // This catch is reached when no mail app can handle mailto.
            Toast.makeText(context, "No hay aplicaciones de correo instaladas",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void openPhoneDialer(Context context, String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(context, "No hay aplicaciones de teléfono instaladas",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static String formatDate(String dateString, String inputFormat, String outputFormat) {
        try {
            // The patterns use the default locale. A string the input pattern cannot parse returns
            // "" instead of a formatted date.
            SimpleDateFormat dateFormat = new SimpleDateFormat(inputFormat);
            Date date = dateFormat.parse(dateString);

            if (date == null) date = new Date();
            SimpleDateFormat formatOutput = new SimpleDateFormat(outputFormat);
            return formatOutput.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getNameDoc(String urlDoc) {
        try {
            // Keeps the text after the last slash and drops the extension, so "a/b/recibo.pdf"
            // gives "recibo". With no dot, substring(0, -1) throws and the whole input is
            // returned.
            String value = urlDoc.substring(urlDoc.lastIndexOf("/") + 1);
            return value.substring(0, value.lastIndexOf("."));

        } catch (Exception e) {
            e.printStackTrace();
            return urlDoc;
        }
    }

    public static String getExtDoc(String urlDoc) {
        try {
            String value = urlDoc.substring(urlDoc.lastIndexOf("/") + 1);
            // "a/recibo.pdf" gives "pdf". With no dot, lastIndexOf gives -1, the start becomes 0
            // and the whole name comes back, so "recibo" gives "recibo".
            return value.substring(value.lastIndexOf(".") + 1);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Calendar mCalendarTimeZoneUTC() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Formats epoch milliseconds as UTC wall-clock time, independent of the device's time zone.
     */
    public static String mFormatDateTimeZoneUTC(long date, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String mFormatDate(Date date, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatToTwoDecimals(String value) {
        double doubleValue = toDouble(value);
        // US symbols force a dot decimal separator whatever the device locale, so "12.5" gives
        // "12.50", and text that is not a number gives "0.00".
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("0.00", symbols);
        return decimalFormat.format(doubleValue);
    }

    public static double toDouble(String value) {
        // Tries an integer parse first and then a decimal one: "7" gives 7.0, "7.5" fails as an
        // integer and gives 7.5, and "abc" fails both and gives 0.
        try {
            Integer mInt = Integer.valueOf(value);
            return mInt.doubleValue();
        } catch (NumberFormatException ignored) {
        }
        try {
            Double mDouble = Double.valueOf(value);
            return mDouble;
        } catch (NumberFormatException ignored) {
        }
        return 0;
    }

    public static <T> T convertJsonToClass(String json, Class<T> classOfT) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, classOfT);
    }

    public static JSONObject generateJSONObject(Object object) {
        // Returns null when serialization or the JSON parse fails, so callers must check for it.
        JSONObject jsonObject = null;
        try {
            Gson json = new GsonBuilder().create();
            String bodyReq = json.toJson(object);
            jsonObject = new JSONObject(bodyReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static String mFormattedNumber(double value) {
        try {
            // Keeps the default locale's other symbols but forces '.' as the decimal separator;
            // "#0.00" turns 3.1 into "3.10" and 0.5 into "0.50".
            DecimalFormatSymbols decimalFormSym = new DecimalFormatSymbols();
            decimalFormSym.setDecimalSeparator('.');
            DecimalFormat decimalFormat = new DecimalFormat("#0.00", decimalFormSym);
            return decimalFormat.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return value + "";
        }
    }

    public static boolean isValidEmail(String email) {
        return email != null && !email.isEmpty() && EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String stringToSHA512(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // getBytes uses the platform default charset, so the same password hashes the same way
            // only under the same charset.
            byte[] hashBytes = md.digest(password.getBytes());

            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : hashBytes) {
                // %02x prints a byte as an unsigned two-digit value, so -1 becomes "ff". The
                // 64-byte digest yields 128 hex characters, uppercased at the end.
                String hex = String.format("%02x", b);
                stringBuilder.append(hex);
            }

            return stringBuilder.toString().toUpperCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean containsNumber(String p) {
        String PASSWORD_PATTERN_NUMBER = ".*\\d+.*";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN_NUMBER);
        Matcher matcher = pattern.matcher(p);
        // matches() must cover the whole string, hence the .* on both sides; any single digit is
        // enough to return true.
        return matcher.matches();
    }

    public static boolean containsSpecialCharacter(String p) {
        String PASSWORD_SPECIAL_CHARACTER = "[.,;:?!+\\-*/%=@#$&¡¿€£¥]";
        Pattern pattern = Pattern.compile(PASSWORD_SPECIAL_CHARACTER);
        Matcher matcher = pattern.matcher(p);
        // find() succeeds on any one character from the class, so "abc!" is true and "abc" is
        // false.
        return matcher.find();
    }

    public static boolean containsNoSpaces(String p) {
        // Only the plain space character is checked, so a tab still passes.
        return !p.contains(" ");
    }

    public static void onLogout(Context context, String message) {
        try {
            // The toast is shown before the preferences are cleared and the login screen is
            // started with the back stack cleared; any failure is only printed.
            showToastMessage(context, message);
            AppDataInjector.getInstance().providePreferences().clearPreferences();
            ActivityUtils.startClearNewActivity(context, null, LoginActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void onLogout(Context context) {
        try {
            AppDataInjector.getInstance().providePreferences().clearPreferences();
            ActivityUtils.startClearNewActivity(context, null, LoginActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void showToastMessage(Context context, String message) {
        // A null message skips the toast.
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackErrorShort(String error, View view) {
        if (view != null) {
            try {
                Snackbar snackbar = Snackbar.make(view, error, Snackbar.LENGTH_SHORT);
                TextView txtSnack = snackbar.getView().findViewById(
                        com.google.android.material.R.id.snackbar_text);
                // Raises the text's line limit to 6 so that long error messages are not cut off.
                txtSnack.setMaxLines(6);
                snackbar.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This and showSnackErrorLong are instance methods and need an ExView object, unlike the
     * static helpers.
     */
    public void showSnackError(String error, View view, int len_snack) {
        if (view != null)
            Snackbar.make(view, error, len_snack).show();
    }

    public void showSnackErrorLong(String error, View view) {
        if (view != null) Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Analytics marks of a tap on a supply to join or leave the digital receipt, in the form of the
     * app's other "virtualEvent" marks. The session values are not sent.
     */
    public static void mAffiliationDigitalReceipt(Context context, String token, String email, String nroSupply) {
        sendDigitalReceiptEvent(context, "afiliarme al recibo digital");
    }

    /**
     * Leave counterpart of mAffiliationDigitalReceipt, differing only in the name label.
     */
    public static void mDisaffiliationDigitalReceipt(Context context, String token, String email, String nroSupply) {
        sendDigitalReceiptEvent(context, "desafiliarme al recibo digital");
    }

    /**
     * Every mark goes out as event "virtualEvent" with screen "gestiones", event type "tap" and
     * the given name.
     */
    private static void sendDigitalReceiptEvent(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("pantalla", "gestiones");
        bundle.putString("tipoEvento", "tap");
        bundle.putString("name", name);
        ExGH.sendEventAnalytics(context, "virtualEvent", bundle);
    }
}
