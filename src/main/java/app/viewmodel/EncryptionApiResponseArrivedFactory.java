/*
 * Supplies a new, empty MutableLiveData<Boolean> on each invoke call, as a no-argument function;
 * UserProfileViewModel passes the shared INSTANCE when it builds its Lazy
 * isEncryptionApiResponseArrived holder.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EncryptionApiResponseArrivedFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
  public static final EncryptionApiResponseArrivedFactory INSTANCE;

  public EncryptionApiResponseArrivedFactory() {
    super(0);
  }

  @Override
  public final MutableLiveData<Boolean> invoke() {
    return new MutableLiveData<>();
  }

  static {
    EncryptionApiResponseArrivedFactory instance = new EncryptionApiResponseArrivedFactory();
    INSTANCE = instance;
  }
}
