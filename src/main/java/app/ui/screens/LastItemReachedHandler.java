/*
 * Bound function reference to a MyRequestsFragment, handed to MyRequestAdapter by
 * RequestsListObserver. Invoking it with an int and a ProgressWheel forwards both to
 * MyRequestsFragment.loadNextPage on the fragment stored as receiver.
 */
package app.ui.screens;

import com.pnikosis.materialishprogress.ProgressWheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LastItemReachedHandler extends FunctionReference implements Function2 {
  @Override
  public Object invoke(Object obj, Object obj2) {
    int intValue = ((Number) obj).intValue();
    ProgressWheel progressWheel = (ProgressWheel) obj2;
    MyRequestsFragment.loadNextPage((MyRequestsFragment) this.receiver, intValue, progressWheel);
    return Unit.INSTANCE;
  }

  public LastItemReachedHandler(MyRequestsFragment myRequestsFragment) {
    super(2, myRequestsFragment);
  }

  /**
   * getName, getOwner and getSignature only describe the reference for Kotlin reflection; invoke
   * does not consult them.
   */
  @Override
  public final String getName() {
    return "onLastItemReached";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(MyRequestsFragment.class);
  }

  @Override
  public final String getSignature() {
    return "onLastItemReached(ILcom/pnikosis/materialishprogress/ProgressWheel;)V";
  }
}
