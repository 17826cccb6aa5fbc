/*
 * Handles a choice in the NOC option dialog. The clicked index marks that option selected and
 * every other option unselected, then clears and hides the error label. It writes the trimmed
 * title into the given TextView. The service-required panel is expanded only when the option's id
 * equals the fragment's minApiLevel, and collapsed otherwise.
 */
package app.ui.screens;

import android.app.Dialog;
import android.widget.TextView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.model.NocOptionModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.List;

import app.ResourceIds;

public final class NocOptionSelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final NocInputFragment owner;
    public final Dialog $dialog;
    public final List $options;
    public final TextView $selectedText;

    public NocOptionSelectAction(NocInputFragment nocInputFragment, Dialog dialog, List list, TextView textView) {
        super(1);
        this.owner = nocInputFragment;
        this.$dialog = dialog;
        this.$options = list;
        this.$selectedText = textView;
    }

    @Override
    public kotlin.Unit invoke(Integer num) {
        int i = ((Number) num).intValue();
        // The dialog closes first whatever the index. An index outside options leaves every option
        // unselected in the loop and then throws at get(i).
        this.$dialog.dismiss();
        int i2 = 0;
        // i2 tracks the position, so only index i ends up selected. For example, i = 2 with four
        // options gives false, false, true, false.
        for (Object option : this.$options) {
            NocOptionModel nocOptionModel = (NocOptionModel) option;
            boolean z = true;
            if (i2 != i) {
                z = false;
            }
            nocOptionModel.setSelected(z);
            // The error label is cleared inside the loop, once, for the single selected option.
            if (nocOptionModel.isSelected()) {
                // Clear the error label once an option is chosen
                TextView textView = (MyTextViewRegular) NocInputFragment.rootViewFrom(this.owner).findViewById(ResourceIds.txtError);
                p3.y.c.j.c(textView, "vi.txtError");
                p3.y.c.j.g(textView, "txt");
                textView.setText("");
                textView.setVisibility(8);
            }
            i2++;
        }
        TextView textView6 = this.$selectedText;
        String title = ((NocOptionModel) this.$options.get(i)).getTitle();
        // A null title sets the text to null rather than to an empty string.
        textView6.setText(title != null ? kotlin.text.StringsKt.trim(title).toString() : null);
        Integer id = ((NocOptionModel) this.$options.get(i)).getId();
        int minApiLevel = this.owner.minApiLevel;
        // A null id always collapses the panel.
        if (id == null || id.intValue() != minApiLevel) {
            ((ExpansionLayout) NocInputFragment.rootViewFrom(this.owner).findViewById(ResourceIds.expansionLayoutServiceRequired)).collapse(true);
        } else {
            ((ExpansionLayout) NocInputFragment.rootViewFrom(this.owner).findViewById(ResourceIds.expansionLayoutServiceRequired)).expand(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
