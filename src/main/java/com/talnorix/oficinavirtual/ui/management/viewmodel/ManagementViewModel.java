/*
 * ViewModel that builds the management menu, a fixed claim-type list and a sample list of the
 * user's requests, and loads the user's supplies through SupplyRepository. getMySupply works like
 * DigitalReceiptViewModel's: a worker thread fills mListSupply and posts retrieveSupply, or posts
 * to _Logout or _messageError instead. getData reads mListSupply to decide whether the affiliate
 * and disaffiliate options are enabled, so it should run after retrieveSupply fires. getData and
 * getClaimType build their lists synchronously and use setValue, so they must be called on the
 * main thread.
 */
package com.talnorix.oficinavirtual.ui.management.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.management.ClaimTypeItem;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.management.MyManagementItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ManagementViewModel extends BaseViewModel {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final SupplyRepository repository;

    protected MutableLiveData<Boolean> _retrieveManagement;
    /**
     * The protected and public fields share one LiveData object through the chained assignment.
     */
    public MutableLiveData<Boolean> retrieveManagement = _retrieveManagement = new MutableLiveData<>();

    protected MutableLiveData<Boolean> _retrieveClaimType;
    public MutableLiveData<Boolean> retrieveClaimType = _retrieveClaimType = new MutableLiveData<>();

    protected MutableLiveData<Boolean> _retrieveSupply;
    public MutableLiveData<Boolean> retrieveSupply = _retrieveSupply = new MutableLiveData<>();
    public ArrayList<ManagementItem> mListManagement = new ArrayList<>();
    public ArrayList<MyManagementItem> mListMyManagement = new ArrayList<>();
    public ArrayList<ClaimTypeItem> mListClaimType = new ArrayList<>();
    /**
     * Stays empty until getMySupply succeeds, and getData reads it then.
     */
    public List<Supply> mListSupply = new ArrayList<>();

    public ManagementViewModel(SupplyRepository repository) {
        this.repository = repository;
    }

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    public void getMySupply () {
        _IsLoading.setValue(true);
        executor.execute(()-> {
            var result = repository.getMySupply();
            if (result instanceof ResponseResult.Success)  {
                // Stored before retrieveSupply is posted, so a getData called from that observer
                // sees this list.
                mListSupply = ((ResponseResult.Success<List<Supply>>) result).getData();
                _retrieveSupply.postValue(true);
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) result).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Items are added in display order rather than id order, so id 10 comes before 9 and several
     * ids are skipped.
     */
    public void getData() {
        final ArrayList<ManagementItem> data = new ArrayList<>();
        // Some URLs are built from the base URL in preferences, while others are fixed strings.
        data.add(new ManagementItem(1, "Solicitar el cambio de nombre en mi recibo", getPreferences().URLBaseWeb() + "CambioNombre/Ingreso", true));
        data.add(new ManagementItem(2, "Hacer seguimiento a mi solicitud de cambio de nombre", "https://www.company.example/es/CambioNombre/SeguimientoSolicitud", true));
        data.add(new ManagementItem(5, "Solicitar o hacer seguimiento a mi nueva caja / conexión / medidor", getPreferences().URLMisConexiones(), true));
        data.add(new ManagementItem(6, "Consultar el estado de otras solicitudes comerciales", "https://portal.company.example/ofvirtual/Account/ConsultaSolicitud", true));
        boolean isEnableListAffiliateReceipt = false;
        boolean isEnableListDisaffiliateReceipt = false;
        // Sets each flag once any supply has the matching flag. For supplies [A affiliate, B
        // disaffiliate, C], both flags are true after B and the loop stops at C.
        if (!mListSupply.isEmpty()) {
            for (Supply item : mListSupply) {
                // Stops early once both flags are true, since later supplies cannot change them.
                if (isEnableListAffiliateReceipt && isEnableListDisaffiliateReceipt) break;
                if (item.isShowAffiliateReceipt() && !isEnableListAffiliateReceipt) isEnableListAffiliateReceipt = true;
                if (item.isShowDisaffiliationReceipt() && !isEnableListDisaffiliateReceipt) isEnableListDisaffiliateReceipt = true;
            }
        }
        // Enabled only if some supply allows affiliation; with no supplies loaded, options 7 and 8
        // are both disabled.
        data.add(new ManagementItem(7, "Afiliarme al recibo digital", "", isEnableListAffiliateReceipt));
        data.add(new ManagementItem(8, "Desafiliarme al recibo digital", getPreferences().URLBaseWeb() + "#login", isEnableListDisaffiliateReceipt));
        data.add(new ManagementItem(10, "Registrar lectura de mi medidor", "", true));
        data.add(new ManagementItem(9, "Consultar si tengo un trabajo o inspección en mi medidor", "", true));
        data.add(new ManagementItem(13, "Canal de denuncias", "", true));
        // Replaces the list with a new object rather than updating it, so earlier references still
        // hold the old items.
        mListManagement = data;
        final ArrayList<MyManagementItem> data1 = new ArrayList<>();
        // The entry is fixed; no repository call takes part here.
        data1.add(new MyManagementItem(1L, "637363736", "Reclamo por exceso de facturación",
                "En análisis preliminar", "Fin de análisis (16 set. 23)"));
        mListMyManagement = data1;
        // Posted after both lists are assigned, so observers can read mListManagement and
        // mListMyManagement right away.
        _retrieveManagement.setValue(true);
    }

    /**
     * Builds four fixed claim types and signals them at once through setValue; each call replaces
     * mListClaimType.
     */
    public void getClaimType() {
        final var data = new ArrayList<ClaimTypeItem>();
        data.add(new ClaimTypeItem(1L, "Consumo o facturación"));
        data.add(new ClaimTypeItem(2L, "Nuevas conexiones / obras"));
        data.add(new ClaimTypeItem(3L, "Otro tipo"));
        data.add(new ClaimTypeItem(4L, "Un tipo más"));
        mListClaimType = data;
        _retrieveClaimType.setValue(true);
    }
}
