/*
 * Keeps a use count in f where an unconfined use adds 2^32 and any other adds 1, and g records
 * that a non-unconfined use occurred. X undoes one use. When nothing remains and g is set, it
 * treats this object as a p0, marks it completed, and swaps or closes its queue. It then calls
 * j0() until that returns a positive value, and passes each delayed task to e0. Z and c0 keep a
 * ring buffer of j0 tasks in h: Z appends at the tail, and c0 takes from the head and runs it.
 */
package w3.a

abstract class o0 : w() {
    @JvmField
    var f = 0L
    @JvmField
    var g = false
    @JvmField
    var h: w3.a.a.c<j0<*>>? = null

    fun a0(unconfined: Boolean) {
        f += Y(unconfined)
        if (!unconfined) g = true
    }

    fun Y(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    /**
     * True once f holds at least one unconfined use, since each adds 2^32.
     */
    fun b0() = f >= Y(unconfined = true)

    fun X(unconfined: Boolean) {
        f -= Y(unconfined)
        // After a0(true) and a0(false), f is 2^32+1. X(false) leaves 2^32 and returns here.
        if (f > 0) return
        if (d0.a && f != 0L) throw AssertionError()
        // once nothing uses the loop any more, close its queue and drain the delayed tasks
        if (g) {
            val loop = this as p0
            q1.a.set(null)
            loop.isCompleted = true
            if (d0.a && !loop.isCompleted) throw AssertionError()
            // Compare-and-set failures retry the loop. A null queue is replaced by r0.b, an l
            // queue gets c() called, and a lone Runnable is moved into a new l of capacity 8.
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    if (!p0.i.compareAndSet(loop, null, r0.b)) continue
                } else if (queue is w3.a.a.l<*>) {
                    queue.c()
                } else if (queue !== r0.b) {
                    val taskQueue = w3.a.a.l<Runnable>(8, true)
                    taskQueue.b(queue as Runnable)
                    if (!p0.i.compareAndSet(loop, queue, taskQueue)) continue
                }
                break
            }
            // The empty body repeats the j0() call until it returns a positive value.
            while (loop.j0() <= 0L) {
            }
            val now = System.nanoTime()
            while (true) {
                // Each pass removes element 0 of the delayed set under its lock and hands it to e0
                // with one shared timestamp. A missing delayed set returns at once, and an empty
                // one ends the loop.
                val delayed = loop._delayed as p0.c? ?: return
                val next = synchronized(delayed) {
                    if (delayed._size > 0) delayed.c(0) else null
                }
                val task = next as p0.b? ?: break
                loop.e0(now, task)
            }
        }
    }

    fun Z(task: j0<*>) {
        val queue = h ?: w3.a.a.c<j0<*>>().also {
            h = it
        }
        // append at the tail of the ring buffer and double it once it is full
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking with size-1 wraps only for power-of-two lengths, which doubling keeps. With 16
        // slots, tail 15 gives next 0.
        val next = (elements.size - 1) and (tail + 1)
        queue.c = next
        val head = queue.b
        // Tail meeting head means every slot is filled. Growth copies head..end to the front and
        // then 0..head after it, keeping order. With 8 slots and head 3, slots 3..7 move to 0..4
        // and slots 0..2 move to 5..7, giving head 0 and tail 8.
        if (next == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(grown, current.size - currentHead, 0, currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun c0(): Boolean {
        val queue = h ?: return false
        var task: j0<*>? = null
        val head = queue.b
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // Clearing the slot drops the buffer's reference to the taken task.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as j0<*>
        }
        if (task != null) {
            // The task runs only after it leaves the buffer, so it can queue more work through Z.
            task.run()
            return true
        }
        return false
    }
}
