package com.ts.trinax.preview

/**
 * The file of a preview request: the same fields the app sends to ask for a preview url.
 */
typealias PreviewFileReq = PreviewGetUrlReq
