/*
 * One-argument function that appends an object of the form {"TransactionID": n} to the shared
 * JSONArray for each integer it is given, so repeated calls build the array in call order.
 */
package app.ui.screens;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionIdAppender extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final JSONArray transactions;

    public TransactionIdAppender(JSONArray transactions) {
        super(1);
        this.transactions = transactions;
    }

    public final void appendTransaction(int transaction) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("TransactionID", transaction);
            this.transactions.put(jsonData);
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException; rethrow lets it leave invoke
            // unchanged even though invoke cannot declare it.
            throw rethrow(th);
        }
    }

    @Override
    public Unit invoke(Integer obj) {
        appendTransaction(obj.intValue());
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
