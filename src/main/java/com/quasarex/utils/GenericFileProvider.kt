/*
 * Subclasses FileProvider without adding or overriding any behaviour.
 */
package com.quasarex.utils

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
