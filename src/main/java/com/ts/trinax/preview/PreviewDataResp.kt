package com.ts.trinax.preview

/**
 * The data of a preview reply: the preview url.
 */
typealias PreviewDataResp = PreviewGetUrlResp
