/*
 * Holds the permit licence category list and its error message as LiveData;
 * FastCategoriesCoroutine writes to both with postValue.
 */
package app.viewmodel;

import com.quasarex.model.PermitLicenseCategoryModel;

import java.util.List;

public final class PermitLicenceViewModel extends androidx.lifecycle.ViewModel {

    public final androidx.lifecycle.MutableLiveData
    <List<PermitLicenseCategoryModel>>
            permitCategories;

    public final androidx.lifecycle.MutableLiveData<String> errorMessage;

    public PermitLicenceViewModel() {
        this.permitCategories = new androidx.lifecycle.MutableLiveData<>();
        this.errorMessage = new androidx.lifecycle.MutableLiveData<>();
    }
}
