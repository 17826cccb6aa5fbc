/*
 * Fills the company-information list on PermitAddCompanyFragment each time the observed company
 * data changes. onChanged does not use its argument: it re-reads viewModel.companyInfo, turns four
 * company fields into localized label/value rows, wraps them in a new PermitInfoAdapter and
 * attaches that adapter to the rvCompanyInfo view. The fragment's viewModel, act and vi fields
 * must be set before a change is delivered, because each missing one throws
 * UninitializedPropertyAccessException.
 */
package app.ui.screens;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.CompanyInformationModel;
import com.quasarex.model.TitleDescriptionModel;

import java.util.ArrayList;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.adapter.PermitInfoAdapter;
import app.viewmodel.PermitLicenseAddNewCompanyViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyInfoObserver<T>
        implements Observer<CompanyInformationModel> {
    @Override
    public void onChanged(CompanyInformationModel t) {
        // The rows come from the view model's value at delivery time, not from the parameter.
        PermitLicenseAddNewCompanyViewModel viewModel = this.screen.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        CompanyInformationModel companyInfo = viewModel.companyInfo.getValue();
        // A null value skips everything, so the list keeps whatever adapter it already had.
        if (companyInfo != null) {
            // setup the adapter
            ArrayList<TitleDescriptionModel> ad = new ArrayList<>();
            // act is read and checked again before each row because its application context is
            // needed to resolve the label for the device locale through LocaleUtils.
            AppCompatActivity act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            Context applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            String label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.refund_request_company_name);
            String value = companyInfo.getCompanyName();
            // Null fields become empty strings, so the list always gets four rows. For example, a
            // missing company name still shows its label over a blank value.
            if (value == null) {
                value = "";
            }
            // Rows are appended in this order: company name, trade licence number, issue place,
            // company activity. All four use the same trailing arguments false, 4 and null.
            ad.add(new TitleDescriptionModel(label, value, false, 4, null));
            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.trade_license_no);
            value = companyInfo.getTradeLicenseNo();
            if (value == null) {
                value = "";
            }
            ad.add(new TitleDescriptionModel(label, value, false, 4, null));
            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.license_issue_place);
            value = companyInfo.getTradeIssuePlace();
            if (value == null) {
                value = "";
            }
            ad.add(new TitleDescriptionModel(label, value, false, 4, null));

            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.company_activity);
            value = companyInfo.getCompanyActivity();
            if (value == null) {
                value = "";
            }
            ad.add(new TitleDescriptionModel(label, value, false, 4, null));

            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            // A new adapter is built on every change, so the whole list is replaced rather than
            // updated.
            PermitInfoAdapter adapter = new PermitInfoAdapter(act, ad);

            View vi = this.screen.vi;
            if (vi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vi");
                throw null;
            }
            // The cast needs rvCompanyInfo to be an AnimatedRecyclerView in the inflated layout,
            // or it throws ClassCastException. After that it is used as a plain RecyclerView.
            RecyclerView rvCompanyInfo = (AnimatedRecyclerView) vi.findViewById(ResourceIds.rvCompanyInfo);
            Intrinsics.checkExpressionValueIsNotNull(rvCompanyInfo, "vi.rvCompanyInfo");
            rvCompanyInfo.setAdapter(adapter);
        }
    }

    /**
     * Only the fragment reference is stored. viewModel, act and vi are read through it on each
     * change, so later assignments to those fields are seen.
     */
    public CompanyInfoObserver(PermitAddCompanyFragment screen) {
        this.screen = screen;
    }

    public final PermitAddCompanyFragment screen;
}
