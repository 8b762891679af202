/*
 * Names a mutable list of ModItem entries as its own concrete class.
 */
package com.mibero.pennywisemod.model

class Mods : ArrayList<ModItem>()
