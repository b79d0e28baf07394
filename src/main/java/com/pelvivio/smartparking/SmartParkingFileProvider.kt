/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.pelvivio.smartparking

import androidx.core.content.FileProvider

class SmartParkingFileProvider : FileProvider() {
}
