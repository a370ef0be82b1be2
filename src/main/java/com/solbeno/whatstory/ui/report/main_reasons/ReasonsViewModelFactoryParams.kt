/*
 * Carries the story and duration used to build a ReasonsViewModelFactory.
 */
package com.solbeno.whatstory.ui.report.main_reasons

import com.solbeno.whatstory.data.cloud.models.Story

class ReasonsViewModelFactoryParams(
    val story: Story,
    val duration: Long?)
