package com.mibero.pennywisemod.model

class Mods : kotlin.collections.ArrayList<ModItem>() {
    open override fun contains(element: ModItem): kotlin.Boolean {
        return super.contains(element)
    }

    open override val size: kotlin.Int
        get() {
            return super.size
        }

    open override fun indexOf(element: ModItem): kotlin.Int {
        return super.indexOf(element)
    }

    open override fun lastIndexOf(element: ModItem): kotlin.Int {
        return super.lastIndexOf(element)
    }

    open override fun remove(element: ModItem): kotlin.Boolean {
        return super.remove(element)
    }

    open override fun removeAt(index: kotlin.Int): ModItem {
        return super.removeAt(index)
    }
}
