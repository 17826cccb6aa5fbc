/*
 * Shows the selected fines, one selected_fine_item row each, with the number, date, fine amount,
 * discount and final payable amount. Each money value goes through UiHelper.appendedBuilder with
 * the "AED " prefix. A delete icon in each row passes that row's index to the onClickDelete
 * callback through FineDeleteListener. The adapter itself never changes the fines list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.Fine;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.util.UiHelper;

public final class FineAdapter2 extends RecyclerView.Adapter<FineAdapter2.FineHolder> {
   public final Activity activity;
   public ArrayList<Fine> fines;
   /**
    * This field can be reassigned. FineDeleteListener reads it at click time, so a new value also
    * applies to rows that are already bound.
    */
   public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickDelete;

   public FineAdapter2(Activity act, ArrayList<Fine> fineList, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickDelete) {
      super();
      this.activity = act;
      this.fines = fineList;
      this.onClickDelete = onClickDelete;
   }

   @Override
   public int getItemCount() {
      return this.fines.size();
   }

   @Override
   public void onBindViewHolder(FineAdapter2.FineHolder holder, int position) {
      View itemView = holder.itemView;
      Fine fine = this.fines.get(position);
      TextView fineNumber = (MyTextViewRegular)itemView.findViewById(ResourceIds.fineNumber);
      // getFineNumber must not return null, since toString is called on it directly.
      fineNumber.setText(fine.getFineNumber().toString());
      TextView fineDate = (MyTextViewRegular)itemView.findViewById(ResourceIds.date);
      fineDate.setText(fine.getFineDate());
      MyTextViewRegular fineAmount = (MyTextViewRegular)itemView.findViewById(ResourceIds.fineAmount);
      // Amounts are printed as String.valueOf renders them, with no rounding or number formatting
      // here.
      fineAmount.setText(UiHelper.appendedBuilder(fineAmount, "vi.fineAmount", "AED ").append(String.valueOf(fine.getFineAmount())).toString());
      MyTextViewRegular discountAmount = (MyTextViewRegular)itemView.findViewById(ResourceIds.discountAmount);
      discountAmount.setText(UiHelper.appendedBuilder(discountAmount, "vi.discountAmount", "AED ").append(String.valueOf(fine.getDiscountAmount())).toString());
      ((ImageView)itemView.findViewById(ResourceIds.imgDelete)).setOnClickListener(new FineDeleteListener(this, position));
      MyTextViewRegular finalPayment = (MyTextViewRegular)itemView.findViewById(ResourceIds.finalPayment);
      // The final payment shown is the model's payable amount; it is not computed here from the
      // fine and the discount.
      finalPayment.setText(UiHelper.appendedBuilder(finalPayment, "vi.finalPayment", "AED ").append(String.valueOf(fine.getPayableAmount())).toString());
   }

   @Override
   public FineAdapter2.FineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = UiHelper.inflateView(this.activity, R.layout.selected_fine_item, parent, false, "LayoutInflater.from(act)\u2026fine_item, parent, false)");
      return new FineAdapter2.FineHolder(view);
   }

   public final class FineHolder extends RecyclerView.ViewHolder {
      public FineHolder(View itemView) {
         super(itemView);
      }
   }
}
