/*
 * Wraps a banner product item binding in a RecyclerView holder.
 */
package com.ts.trinax.home

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerProductItemBinding

class BindingViewHolder(val viewBinding: BannerProductItemBinding) : RecyclerView.ViewHolder(viewBinding.root)
