package app.viewmodel;

import com.quasarex.model.TitleDescriptionModel;

/**
 * Factory for creating TitleDescriptionModel instances.
 */
public final class TitleDescriptionFactory extends kotlin.jvm.internal.Lambda<TitleDescriptionModel> implements kotlin.jvm.functions.Function2<String, String, TitleDescriptionModel> {
    public static final TitleDescriptionFactory INSTANCE = new TitleDescriptionFactory();

    public TitleDescriptionFactory() {
        super(2);
    }

    @Override
    public final TitleDescriptionModel invoke(String strTitle, String strDesc) {
        return new TitleDescriptionModel(strTitle, strDesc, false);
    }

    /**
     * Same as invoke: a row with the given title and description, collapsed.
     */
    public final TitleDescriptionModel create(String strTitle, String strDesc) {
        return invoke(strTitle, strDesc);
    }
}
