/*
 * Holds the inflated binding for one detail image row in a list.
 */
package com.ts.trinax.production

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductionDetailImageBinding

class ImageHolder(val viewBinding: ProductionDetailImageBinding) : RecyclerView.ViewHolder(viewBinding.root)
