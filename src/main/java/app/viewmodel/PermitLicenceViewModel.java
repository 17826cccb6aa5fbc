package app.viewmodel;

import com.quasarex.model.PermitLicenseCategoryModel;

import java.util.List;

/**
 * Holds the permit category list and its error text, both filled by FastCategoriesCoroutine.
 */
public final class PermitLicenceViewModel extends d4.q.b0 {

    public final d4.q.t
    <List<PermitLicenseCategoryModel>>
            permitCategories;

    public final d4.q.t<String> errorMessage;

    public PermitLicenceViewModel() {
        this.permitCategories = new d4.q.t<>();
        this.errorMessage = new d4.q.t<>();
    }
}
