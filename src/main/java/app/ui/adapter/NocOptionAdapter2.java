/*
 * Lists NOC options in row_noc_option_list rows, each shown either as a radio button or as a
 * custom check box, depending on isCheckBoxMode, with sub-options in a nested list. Each bind
 * creates a NocSubOptionsBinder for the row and hands it, with the adapter, row view, model and
 * position, to the check and toggle listeners. Sub-option handling and the selection callbacks
 * therefore run outside this class. isBinding is raised while each bind runs, and a
 * RecycledViewPool is created on the first bind.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.NocOptionModel;
import com.quasarex.view.customViews.MyRadioButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.util.UiHelper;

public final class NocOptionAdapter2 extends RecyclerView.Adapter<NocOptionAdapter2.NocOptionHolder> {
   public final Activity activity;
   public ArrayList<NocOptionModel> arrayModel;
   /**
    * Null until the first onBindViewHolder. After that, the same pool instance stays in place.
    */
   public RecyclerView.RecycledViewPool recycledViewPool;
   public final boolean showSubOptions;
   public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onSelectedItem;
   public final kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> onMultiSelectItem;
   public final boolean isCheckBoxMode;
   public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onSubItemChecked;
   /**
    * True after construction and during each bind, and false only between binds. Code that holds
    * this adapter, such as the listeners it is passed to, can read it to tell whether a bind is in
    * progress.
    */
   public boolean isBinding;

   /**
    * The casts only narrow the wildcard types to the exact types the fields declare; because of
    * erasure they perform no runtime check.
    */
   @SuppressWarnings("unchecked")
   public NocOptionAdapter2(Activity act, ArrayList<NocOptionModel> arrayModel, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onSelectedItem, kotlin.jvm.functions.Function2<? super Integer, ? super Boolean, kotlin.Unit> onMultiSelectItem, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onSubItemChecked, boolean isCheckBoxMode, boolean showSubOptions) {
      super();
      this.activity = act;
      this.arrayModel = arrayModel;
      this.onSelectedItem = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>)onSelectedItem;
      this.onMultiSelectItem = (kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit>)onMultiSelectItem;
      this.onSubItemChecked = onSubItemChecked;
      this.isCheckBoxMode = isCheckBoxMode;
      this.showSubOptions = showSubOptions;
      this.isBinding = true;
   }

   @Override
   public int getItemCount() {
      return this.arrayModel.size();
   }

   @Override
   public void onBindViewHolder(NocOptionAdapter2.NocOptionHolder holder, int position) {
      this.isBinding = true;
      if (this.recycledViewPool == null) {
         this.recycledViewPool = new RecyclerView.RecycledViewPool();
      }

      View itemView = holder.itemView;
      NocOptionModel model = this.arrayModel.get(position);
      // Created before the listeners below, because both listeners receive this same binder for
      // the row.
      NocSubOptionsBinder subOptionsBinder = new NocSubOptionsBinder(this, itemView, model);
      subOptionsBinder.bindSubOptions();
      MyRadioButtonRegular radioButton = (MyRadioButtonRegular)itemView.findViewById(ResourceIds.chkNocOption);
      byte radioVisibility;
      // The radio button and the check box layout follow the same flag in opposite ways, so
      // exactly one of them is visible. In check box mode linCheckBox is shown (0) and the radio
      // is hidden (8); otherwise the reverse.
      if (this.isCheckBoxMode) {
         radioVisibility = 8;
      } else {
         radioVisibility = 0;
      }

      radioButton.setVisibility(radioVisibility);
      String title = model.getTitle();
      if (title != null) {
         title = kotlin.text.StringsKt.trim(title).toString();
      }

      radioButton.setText(title);
      // setChecked runs before the new listener is attached. If the state changes, the listener
      // left from this row's previous bind is the one that sees it, while isBinding is still true.
      radioButton.setChecked(model.isSelected());
      radioButton.setOnCheckedChangeListener(new NocOptionCheckListener(model, this, subOptionsBinder, itemView, model, position));
      View checkBoxView = itemView.findViewById(ResourceIds.viewCheckBox);
      int checkBoxBackground;
      // The check box is a plain view whose background shows the state: the checked drawable when
      // model.isSelected() is true, the unchecked one otherwise.
      if (model.isSelected()) {
         checkBoxBackground = R.drawable.blue_check_box_checked;
      } else {
         checkBoxBackground = R.drawable.blue_check_box_unchecked;
      }

      checkBoxView.setBackgroundResource(checkBoxBackground);
      TextView checkItemText = (MyTextViewRegular)itemView.findViewById(ResourceIds.txtChkItem);
      // The same trimmed title goes into both the radio button and the check box text, so it shows
      // in either mode.
      title = model.getTitle();
      if (title != null) {
         title = kotlin.text.StringsKt.trim(title).toString();
      }

      checkItemText.setText(title);
      LinearLayout checkBoxLayout = (LinearLayout)itemView.findViewById(ResourceIds.linCheckBox);
      byte checkBoxVisibility;
      if (this.isCheckBoxMode) {
         checkBoxVisibility = 0;
      } else {
         checkBoxVisibility = 8;
      }

      checkBoxLayout.setVisibility(checkBoxVisibility);
      ((LinearLayout)itemView.findViewById(ResourceIds.linCheckBox)).setOnClickListener(new NocOptionToggleListener(this, subOptionsBinder, itemView, model, position));
      // Cleared only here at the end, so if any step above throws, the flag stays true.
      this.isBinding = false;
   }

   @Override
   public NocOptionAdapter2.NocOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = UiHelper.inflateView(this.activity, R.layout.row_noc_option_list, parent, false, "LayoutInflater.from(act)\u2026tion_list, parent, false)");
      return new NocOptionAdapter2.NocOptionHolder(view);
   }

   /**
    * Sets the nested list's layout manager once, when the holder is created, so rebinding a
    * recycled row reuses it.
    */
   public final class NocOptionHolder extends RecyclerView.ViewHolder {
      public NocOptionHolder(View itemView) {
         super(itemView);
         RecyclerView subOptions = (RecyclerView)itemView.findViewById(ResourceIds.rvNocSubOptions);
         subOptions.setLayoutManager(new LinearLayoutManager(NocOptionAdapter2.this.activity));
      }
   }
}
