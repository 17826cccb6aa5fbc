/*
 * Click handler for a CompanyActivityAdapter2 row that sends the bind-time position and the
 * negation of the model's isSelected to onMultiSelect, so a selected row reports false and an
 * unselected one true.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.CompanyActivityModel;

public final class CompanyActivityItemClickListener2 implements View.OnClickListener {
    public final CompanyActivityAdapter2 adapter;
    public final int position;
    public final CompanyActivityModel model;

    @Override
    public final void onClick(View view) {
        // isSelected is read at tap time, so the flag follows the model's current state even if it
        // changed since binding.
        this.adapter.onMultiSelect.invoke(Integer.valueOf(this.position), Boolean.valueOf(!this.model.isSelected()));
    }

    public CompanyActivityItemClickListener2(CompanyActivityAdapter2 companyActivityAdapter2, View view, int i, CompanyActivityModel companyActivityModel) {
        this.adapter = companyActivityAdapter2;
        this.position = i;
        this.model = companyActivityModel;
    }
}
