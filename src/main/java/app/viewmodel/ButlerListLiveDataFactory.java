/*
 * Supplies an empty MutableLiveData for the taxi butler bus shelter list. TaxiButlerViewModel
 * passes the single INSTANCE when it sets up its liveDataTaxiButlers Lazy.
 */
package app.viewmodel;

import com.quasarex.model.TaxiButlerBusShelterModel;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ButlerListLiveDataFactory extends Lambda<MutableLiveData<List<? extends TaxiButlerBusShelterModel>>> implements Function0<MutableLiveData<List<? extends TaxiButlerBusShelterModel>>> {
    public static final ButlerListLiveDataFactory INSTANCE = new ButlerListLiveDataFactory();

    public ButlerListLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<List<? extends TaxiButlerBusShelterModel>> invoke() {
        // Each call builds a new LiveData with no value, so observers get nothing until a list is
        // posted.
        return new MutableLiveData();
    }
}
