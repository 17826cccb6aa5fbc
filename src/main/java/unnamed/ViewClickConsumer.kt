package unnamed

/**
 * The click consumer of EnterUserDetailsFragment's mobile code, telephone code and submit views
 * (0: pick mobile code, 1: pick telephone code, 2: validate and submit) is RegisterClickHandler.
 */
typealias ViewClickConsumer = RegisterClickHandler<Any>
