/*
 * Type aliases for a no-argument callback and an (Int, CartItemBean) item callback.
 */
package callback

import com.ts.trinax.cart.model.CartItemBean

typealias ActionCallback = () -> Unit

/**
 * 列表条目操作回调：操作类型与对应条目
 */
typealias ActionCallback2 = (Int, CartItemBean) -> Unit
