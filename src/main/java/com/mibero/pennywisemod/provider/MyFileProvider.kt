/*
 * Subclasses FileProvider with no changes, so it inherits all its behaviour.
 */
package com.mibero.pennywisemod.provider

import androidx.core.content.FileProvider

class MyFileProvider: FileProvider()
