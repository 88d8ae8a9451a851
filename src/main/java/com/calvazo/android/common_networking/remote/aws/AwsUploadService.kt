package com.calvazo.android.common_networking.remote.aws

/**
 * Provided by the networking module, but nothing calls it yet, so it declares no calls and no
 * paths.
 */
interface AwsUploadService
