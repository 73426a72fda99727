package com.garvino.engazcrm.presentation.models

/**
 * [PresentationModel]
 * these are the models that will be shown on the UI.
 * */
interface PresentationModel
