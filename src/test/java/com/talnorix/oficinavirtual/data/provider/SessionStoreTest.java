/*
 * Exercises the session store handed out by AppDataInjector. The first test saves a token and an
 * account, reads them back through a separately built PreferencesSecurity on the same context, and
 * expects clearData to remove the account. The second test expects providePreferences to throw
 * after destroy and to work again after initialize, with an empty token.
 */
package com.talnorix.oficinavirtual.data.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurity;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session store that the splash reads to route, through the keystore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Test
    public void sessionSurvivesANewStoreAndIsClearedOnLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesSecurityInterface store = AppDataInjector.getInstance().providePreferences();
        // A new Robolectric install starts with no stored account.
        assertNull(store.getAccount());
        store.saveToken("token-1");
        store.saveAccount(new AccountItem("ana@correo.pe", "Ana", "Rojas", "987654321", "1", "12345678", true));

        // A second instance on the same context has to see what the injector's store saved, so the
        // session cannot live only in the first instance.
        PreferencesSecurity reopened = new PreferencesSecurity(context);
        assertTrue(reopened.isTokenSaved());
        assertEquals("token-1", reopened.token());
        assertEquals("12345678", reopened.getAccount().getDocument());

        // Clearing goes through the injector, and the check uses yet another new instance, so the
        // clear has to reach the shared storage.
        AppDataInjector.getInstance().clearData();
        assertNull(new PreferencesSecurity(context).getAccount());
    }

    @Test
    public void injectorThrowsAfterDestroyUntilInitializedAgain() throws Exception {
        AppDataInjector injector = AppDataInjector.getInstance();
        injector.destroy();
        // Between destroy and initialize the injector gives no store and throws instead.
        assertThrows(RuntimeException.class, injector::providePreferences);
        // clearData is called while the injector is destroyed; the test fails if it throws there.
        injector.clearData();
        injector.initialize(RuntimeEnvironment.getApplication());
        // After the clear, a missing token reads as an empty string, not null.
        assertEquals("", injector.providePreferences().token());
    }
}
