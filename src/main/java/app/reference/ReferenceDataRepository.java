/*
 * Starts the reference-data requests that fill screen LiveData. Each fetch method sends an empty
 * parameter map through ApiClient.makeCallPost and maps the response with a type-specific mapper
 * that decodes and posts the list. It then subscribes an observer that registers the subscription
 * with the caller's CompositeDisposable. Nothing is returned; results arrive only through the
 * LiveData passed in, and the caller disposes the CompositeDisposable to cancel pending requests.
 */
package app.reference;

import android.content.Context;

import app.api.ApiClient;

import com.quasarex.model.CountryNationalityModel;
import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.RequestTypeModel;
import com.quasarex.model.StateModel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;

import p3.y.c.j;

public final class ReferenceDataRepository {

    /**
     * The string "Nationalities" is passed to the call, the mapper and the observer, so log lines
     * and errors for one request share a tag. Because NationalitiesObserver also holds the
     * LiveData, a failed request posts an empty list.
     */
    public final void fetchNationalities(
            Context context,
            io.reactivex.disposables.CompositeDisposable apiRequest,
            MutableLiveData<List<CountryNationalityModel>> liveDataNationalities
    ) {
        j.g(context, "context");
        j.g(liveDataNationalities, "liveDataNationalities");
        // An empty map: this request sends no parameters.
        HashMap hashMap = new HashMap();
        // map runs before observeOn, so parsing and posting happen on the thread that emits the
        // response; only the observer callbacks move to the io scheduler.
        ApiClient.INSTANCE
                .makeCallPost(
                        "https://api.roads.example/Live/V1/CountryList",
                        "Nationalities",
                        hashMap,
                        true,
                        context
                )
                .map(new NationalitiesResponseMapper("Nationalities", liveDataNationalities))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new NationalitiesObserver("Nationalities", apiRequest, liveDataNationalities));
    }

    /**
     * No LiveData reaches PermitDurationObserver, so a failed request leaves
     * liveDataPermitDurationArrayModel unchanged rather than emptied.
     */
    public final void fetchPermitDurations(
            Context context,
            io.reactivex.disposables.CompositeDisposable apiRequest,
            MutableLiveData<List<PermitDurationModel>> liveDataPermitDurationArrayModel
    ) {
        j.g(context, "context");
        j.g(liveDataPermitDurationArrayModel, "liveDataPermitDurationArrayModel");
        // Each fetch method sends a new, empty HashMap as its parameters.
        ApiClient.INSTANCE
                .makeCallPost(
                        "https://api.roads.example/Live/V1/PermitDuration",
                        "PermitDuration",
                        new HashMap(),
                        true,
                        context
                )
                .map(new PermitDurationResponseMapper("PermitDuration", liveDataPermitDurationArrayModel))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new PermitDurationObserver("PermitDuration", apiRequest));
    }

    /**
     * Tagged "RequestTypes". As with permit durations, errors are only logged and the LiveData is
     * not reset.
     */
    public final void fetchRequestTypes(
            Context context,
            io.reactivex.disposables.CompositeDisposable apiRequest,
            MutableLiveData<List<RequestTypeModel>> liveDataRequestTypeArrayModel
    ) {
        j.g(context, "context");
        j.g(liveDataRequestTypeArrayModel, "liveDataRequestTypeArrayModel");
        ApiClient.INSTANCE
                .makeCallPost(
                        "https://api.roads.example/Live/V1/RequestType",
                        "RequestTypes",
                        new HashMap(),
                        true,
                        context
                )
                .map(new RequestTypeResponseMapper("RequestTypes", liveDataRequestTypeArrayModel))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestTypeObserver("RequestTypes", apiRequest));
    }

    /**
     * The log and error tag is "IssueStates". StateObserver receives the LiveData and posts an
     * empty list on error, as the nationalities chain does.
     */
    public final void fetchIssuedStates(
            Context context,
            io.reactivex.disposables.CompositeDisposable apiRequest,
            MutableLiveData<List<StateModel>> liveDataStates
    ) {
        j.g(context, "context");
        j.g(liveDataStates, "liveDataStates");
        HashMap hashMap = new HashMap();
        ApiClient.INSTANCE
                .makeCallPost(
                        "https://api.roads.example/Live/V1/IssuedStates",
                        "IssueStates",
                        hashMap,
                        true,
                        context
                )
                .map(new StateResponseMapper("IssueStates", liveDataStates))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new StateObserver("IssueStates", apiRequest, liveDataStates));
    }
}
