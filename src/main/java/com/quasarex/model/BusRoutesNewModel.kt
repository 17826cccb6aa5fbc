/*
 * Names a list of BusRoutesNewModelItem as its own type, adding no members.
 */
package com.quasarex.model

class BusRoutesNewModel : ArrayList<BusRoutesNewModelItem>()
