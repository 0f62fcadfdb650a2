/*
 * Stand-in for the billing service, which cannot be reached here. Every purchase answers unpaid,
 * unless a test's own call to [answerPaidOnce] makes the next one answer paid.
 */
package stub

object PayService {
    private var paidUntil: Long? = null

    fun answerPaidOnce(expiry: Long) {
        paidUntil = expiry
    }

    /** The membership expiry (ms) that the purchase paid for, or null when unpaid. */
    fun buy(productId: String): Long? = paidUntil.also { paidUntil = null }
}
