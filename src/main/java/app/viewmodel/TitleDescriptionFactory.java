package app.viewmodel;

import com.quasarex.model.TitleDescriptionModel;

/**
 * Factory for creating TitleDescriptionModel instances.
 */
public final class TitleDescriptionFactory extends p3.y.c.k implements p3.y.b.p<String, String, TitleDescriptionModel> {
    public static final TitleDescriptionFactory INSTANCE = new TitleDescriptionFactory();

    public TitleDescriptionFactory() {
        super(2);
    }

    @Override
    public final TitleDescriptionModel d(String strTitle, String strDesc) {
        return new TitleDescriptionModel(strTitle, strDesc, false, 4, null);
    }
}
