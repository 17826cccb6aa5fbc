package app.viewmodel;

/**
 * Holds two independent values: a Boolean loading flag and an error message.
 */
public final class ScreenStateViewModel extends d4.q.b0 {
    public final d4.q.t<Boolean> isLoading = new d4.q.t<>();
    public final d4.q.t<String> errorMessage = new d4.q.t<>();
}
