/*
 * Holds a check interval as separate days, hours and minutes.
 */
package com.xc.air3upgrader

data class Interval(val days: Int, val hours: Int, val minutes: Int)
