/*
 * Wires text inputs to Rx-driven validation and to the grouping formatter.
 */
package app.places

import android.widget.EditText
import android.widget.TextView
import java.util.concurrent.TimeUnit

object InputBindings {
    val validator = InputValidator()

    /**
     * Skips the first debounceTime emissions, waits until 500 ms pass without a change, then
     * validates on the main thread through DebounceConsumer; the subscription joins
     * compositeDisposable, so disposing that ends the binding.
     */
    fun bindSearchInput(
            compositeDisposable: io.reactivex.disposables.CompositeDisposable,
            debounceTime: Long,
            textView: TextView,
            txtError: TextView,
            type: Int,
            onValidInput: ((String) -> Unit)? = null
    ) {
        compositeDisposable.add(

            d4.v.w.f3(textView)
                .skip(debounceTime)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(ErrorLogger)
                .subscribe(DebounceConsumer(txtError, type, onValidInput))
        )
    }

    fun addGroupingFormatter(et: EditText) {
        et.addTextChangedListener(GroupingTextWatcher(et))
    }


}
