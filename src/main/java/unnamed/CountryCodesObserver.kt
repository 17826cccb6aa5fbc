package unnamed

/**
 * EnterUserDetailsFragment's observer of the mobile (0) and telephone (1) country code lists is
 * CountryCodeObserver.
 */
typealias CountryCodesObserver<T> = CountryCodeObserver<T>
