/*
 * Builds the text form of a chain that starts at g() and follows h() until it reaches this object
 * again. Only e1 entries are joined, giving for example List{Active}[a, b]; toString uses this
 * form only when d0.b is set.
 */
package w3.a

class j1 : w3.a.a.h(), v0 {
    fun m(state: String): String {
        val sb = java.lang.StringBuilder()
        sb.append("List{")
        sb.append(state)
        sb.append("}[")
        var first = true
        var cur = g() as w3.a.a.j
        // The walk ends only on meeting this again, so the chain must lead back here.
        while (cur != this) {

            if (cur is e1) {
                if (first) first = false else sb.append(", ")
                sb.append(cur.toString())
            }
            cur = cur.h()
        }
        sb.append("]")
        return sb.toString()
    }

    override fun toString(): String = if (d0.b) m("Active") else super.toString()

    override fun b(): Boolean = true
    override fun c(): j1 {
        return this
    }

}
