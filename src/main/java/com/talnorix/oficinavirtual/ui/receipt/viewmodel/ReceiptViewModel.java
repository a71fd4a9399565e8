/*
 * Fetches supplies, balances, billing data, receipt PDFs and images, and runs payment transactions
 * for a receipt screen, each through one of three repositories on a background thread pool. Each
 * async method sets a loading flag synchronously with setValue, so it must be called on the main
 * thread. It then runs the repository call on a pool thread and posts the outcome: the payload or
 * a true signal on success, the message to _Logout on token expiry, and the exception message to
 * _messageError on other failures, clearing the flag in each case. Supplies, billing history and
 * the balance are also cached in public fields that observers read once the matching signal fires.
 */
package com.talnorix.oficinavirtual.ui.receipt.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.billing.BillingHistory;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDF;
import com.talnorix.oficinavirtual.data.model.billing.BillingPeriod;
import com.talnorix.oficinavirtual.data.model.pay.PaymentTransaction;
import com.talnorix.oficinavirtual.data.model.receipt.PaymentMethod;
import com.talnorix.oficinavirtual.data.model.supply.BalancePayment;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.pay.PayRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReceiptViewModel extends BaseViewModel {
    /**
     * Shared by every fetch method of this instance; a cached pool reuses idle threads and creates
     * new ones when none are free.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public Boolean mIsDownloader = false;
    /**
     * Each protected underscore field is the writable source, and the public field beside it
     * refers to the same object, so observers subscribe through the public name while this class
     * posts through the underscore name.
     */
    protected SingleLiveEvent<Boolean> _retrieveSupply = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> retrieveSupply = _retrieveSupply;
    protected SingleLiveEvent<Boolean> _retrieveBillingHistory = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> retrieveBillingHistory = _retrieveBillingHistory;
    protected SingleLiveEvent<BalancePayment> _retrieveBalancePayment = new SingleLiveEvent<>();
    public SingleLiveEvent<BalancePayment> retrieveBalancePayment = _retrieveBalancePayment;
    protected SingleLiveEvent<BillingPeriod> _retrievePeriodBilling = new SingleLiveEvent<>();
    public SingleLiveEvent<BillingPeriod> retrievePeriodBilling = _retrievePeriodBilling;
    protected SingleLiveEvent<BillingImage> _retrieveBillingImage = new SingleLiveEvent<>();
    public SingleLiveEvent<BillingImage> retrieveBillingImage = _retrieveBillingImage;
    protected SingleLiveEvent<BillingPDF> _retrieveBillingPDF = new SingleLiveEvent<>();
    public SingleLiveEvent<BillingPDF> retrieveBillingPDF = _retrieveBillingPDF;
    protected SingleLiveEvent<BillingPDF> _retrieveBillingPDFxMonth = new SingleLiveEvent<>();
    public SingleLiveEvent<BillingPDF> retrieveBillingPDFxMonth = _retrieveBillingPDFxMonth;
    protected SingleLiveEvent<Boolean> _IsLoadingImage = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isLoadingImage = _IsLoadingImage;
    protected SingleLiveEvent<PaymentTransaction> _retrievePaymentTransaction = new SingleLiveEvent<>();
    public SingleLiveEvent<PaymentTransaction> retrievePaymentTransaction = _retrievePaymentTransaction;
    protected SingleLiveEvent<String> _retrieveFinalizeTransaction = new SingleLiveEvent<>();
    public SingleLiveEvent<String> retrieveFinalizeTransaction = _retrieveFinalizeTransaction;
    /**
     * Unlike the other signals, this is a plain MutableLiveData, so it keeps its last value and
     * hands it to observers that subscribe later.
     */
    protected MutableLiveData<Boolean> _retrievePaymentMethod = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrievePaymentMethod = _retrievePaymentMethod;
    /**
     * Replaced as a whole on a pool thread when getMySupply succeeds, and read on the main thread
     * after retrieveSupply fires.
     */
    public List<Supply> mListSupply = new ArrayList<>();
    public List<BillingHistory> mListBillingHistory = new ArrayList<>();
    public ArrayList<PaymentMethod> mListPaymentMethod = new ArrayList<>();
    /**
     * Starts as an empty instance so reads before getBalancePayment completes do not see null.
     */
    public BalancePayment mBalancePayment = new BalancePayment();
    public String mTypeDocPayment = "";
    public String mDocPayment = "";
    public String mTransactionId = "";
    public boolean isPaid = false;
    /**
     * Goes false as a payment transaction starts, and back to true only when that request ends in
     * a plain failure.
     */
    protected SingleLiveEvent<Boolean> _shouldUnlockPaymentMethods = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> shouldUnlockPaymentMethods = _shouldUnlockPaymentMethods;
    private final SupplyRepository repositorySupply;
    private final BillingRepository repositoryBilling;
    private final PayRepository repositoryPay;

    /**
     * The repositories are held for the life of the view model, and each fetch method calls
     * exactly one of them.
     */
    public ReceiptViewModel(
            SupplyRepository repositorySupply,
            BillingRepository repositoryBilling,
            PayRepository repositoryPay) {
        this.repositorySupply = repositorySupply;
        this.repositoryBilling = repositoryBilling;
        this.repositoryPay = repositoryPay;
    }

    /**
     * Looked up through the injector singleton on every call rather than held in a field.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    public AccountItem getAccount() {
        return getPreferences().getAccount();
    }

    public void getMySupply() {
        _IsLoading.setValue(true);
        // Every call takes its own pool thread, so two calls in quick succession
        // run in parallel and can finish in either order.
        executor.execute(() -> {
            ResponseResult result = this.repositorySupply.getMySupply();
            if (result instanceof ResponseResult.Success) {
                // Because of type erasure, the cast checks only that the data is a List; its
                // element type is first checked when getListAffiliateReceipt iterates it.
                this.mListSupply = (List<Supply>) ((ResponseResult.Success<?>) result).getData();
                // The list is assigned before the signal is posted, so an observer reacting to
                // retrieveSupply reads the new list.
                _retrieveSupply.postValue(true);
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                // If the message is null, requireNonNull throws on the pool thread before
                // _IsLoading is posted back to false.
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) result).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Builds a new list on each call, keeping the original order. For example, three cached
     * supplies with two flagged give a two-item list, and nothing loaded gives an empty list. The
     * local list shadows the field, so this. selects the cached one.
     */
    public List<Supply> getListAffiliateReceipt() {
        List<Supply> mListSupply = new ArrayList<>();
        if (!this.mListSupply.isEmpty()) {
            for (Supply supply : this.mListSupply) {
                if (supply.isShowAffiliateReceipt()) {
                    mListSupply.add(supply);
                }
            }
        }
        return mListSupply;
    }

    public void getBalancePayment(String supplyId) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = this.repositorySupply.getBalancePayment(supplyId);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                // The field is set first and the same object is then posted, so the event payload
                // and mBalancePayment agree.
                this.mBalancePayment = (BalancePayment) ((ResponseResult.Success<?>) result).getData();
                _retrieveBalancePayment.postValue(this.mBalancePayment);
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
     * Both arguments are forwarded unchanged, and the loaded list replaces mListBillingHistory
     * before retrieveBillingHistory fires.
     */
    public void getBillingHistory(String supplyId, String type) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = this.repositoryBilling.getBillingHistory(supplyId, type);
            if (result instanceof ResponseResult.Success) {
                this.mListBillingHistory =
                        (List<BillingHistory>) ((ResponseResult.Success<?>) result).getData();
                _retrieveBillingHistory.postValue(true);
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

    public void getBillingPeriod(String concept) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = this.repositoryBilling.getBillingPeriod(concept);
            if (result instanceof ResponseResult.Success) {
                // The period is not kept in a field; only this event carries it.
                _retrievePeriodBilling.postValue((BillingPeriod) ((ResponseResult.Success<?>) result).getData());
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
     * Delivers through retrieveBillingPDF, while the month-based variant below uses its own event,
     * so observers of one are not triggered by the other.
     */
    public void getBillingPDF(String concept) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = this.repositoryBilling.getBillingPDF(concept);
            if (result instanceof ResponseResult.Success) {
                _retrieveBillingPDF.postValue((BillingPDF) ((ResponseResult.Success<?>) result).getData());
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
     * The month string is passed to the repository as given, with no parsing here.
     */
    public void getBillingPDFxMonth(String concept, String month) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = this.repositoryBilling.getBillingPDFxMonth(concept, month);
            if (result instanceof ResponseResult.Success) {
                _retrieveBillingPDFxMonth.postValue((BillingPDF) ((ResponseResult.Success<?>) result).getData());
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
     * Shares its repository call and its result event with getBillingImageBase64; the two differ
     * only in the loading flag used and in how failures are handled.
     */
    public void getBillingImage(String idBill) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = this.repositoryBilling.getBillingImage(idBill);
            if (result instanceof ResponseResult.Success) {
                _retrieveBillingImage.postValue((BillingImage) ((ResponseResult.Success<?>) result).getData());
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

    public void getBillingImageBase64(String conceptBase64) {
        // A separate flag lets an image load show its own progress without driving the main
        // _IsLoading indicator.
        _IsLoadingImage.setValue(true);
        executor.execute(() -> {
            ResponseResult<BillingImage> result = this.repositoryBilling.getBillingImage(conceptBase64);
            if (result instanceof ResponseResult.Success) {
                _retrieveBillingImage.postValue((BillingImage) ((ResponseResult.Success<?>) result).getData());
                _IsLoadingImage.postValue(false);
            } else {
                _IsLoadingImage.postValue(false);
            }
        });
    }

    /**
     * The double payment amount and the int total are forwarded unchanged, with no rounding or
     * conversion here.
     */
    public void generatePaymentTransaction(
            String concept, double paymentAmount, int totalAmount,
            String costumerMail, String partnerInstance) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            // Posted from the pool thread before the request, so the payment-method choice stays
            // locked while the transaction is created.
            this._shouldUnlockPaymentMethods.postValue(false);

            ResponseResult result = repositoryPay.generatePaymentTransaction(
                    concept, paymentAmount, totalAmount, costumerMail, partnerInstance
            );
            if (result instanceof ResponseResult.Success) {
                // On success the lock from above is left in place; only the plain-failure branch
                // releases it.
                _retrievePaymentTransaction.postValue((PaymentTransaction) ((ResponseResult.Success<?>) result).getData());
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) result).getException().getMessage()));
                _IsLoading.postValue(false);
                // Token expiry does not reach this branch, so after a logout signal the payment
                // methods stay locked.
                this._shouldUnlockPaymentMethods.postValue(true);
            }
        });
    }

    /**
     * All eight values are strings passed straight to the repository, and the string it returns on
     * success is delivered through retrieveFinalizeTransaction.
     */
    public void finalizePaymentTransaction(
            String partnerInstance, String ticketId, String transactionId,
            String paymentAmount, String paymentDescription, String costumerMail,
            String costumerName, String approvalCode
    ) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> result = this.repositoryPay.finalizePaymentTransaction(
                    partnerInstance, ticketId, transactionId, paymentAmount, paymentDescription,
                    costumerMail, costumerName, approvalCode
            );
            if (result instanceof ResponseResult.Success) {
                // The cast to Success<String> matches the declared ResponseResult<String>, so
                // getData yields the string directly.
                _retrieveFinalizeTransaction.postValue(((ResponseResult.Success<String>) result).getData());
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
     * Runs on the caller's thread with no executor or loading flag. The list is rebuilt on each
     * call, so repeated calls replace rather than append. postValue is still used, so observers
     * get the signal on a later main-loop pass.
     */
    public void getPaymentMethod() {
        ArrayList<PaymentMethod> mList = new ArrayList<>();
        // Each entry pairs an id from 1 to 5 with a card-brand drawable, in the order the list is
        // shown.
        mList.add(new PaymentMethod(1, R.drawable.img_visa));
        mList.add(new PaymentMethod(2, R.drawable.img_master));
        mList.add(new PaymentMethod(3, R.drawable.img_diners));
        mList.add(new PaymentMethod(4, R.drawable.img_american));
        mList.add(new PaymentMethod(5, R.drawable.img_union));
        // The new list is assigned before the signal is posted, so an observer reacting to
        // retrievePaymentMethod reads all five entries.
        this.mListPaymentMethod = mList;
        _retrievePaymentMethod.postValue(true);
    }

}
