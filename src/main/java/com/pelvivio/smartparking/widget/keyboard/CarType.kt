/*
 * Numeric car-type codes that CarNumberEditText reuses as its input modes.
 */
package com.pelvivio.smartparking.widget.keyboard

const val CAR_TYPE_FUEL = 1
const val CAR_TYPE_NEW_ENERGY = 2
