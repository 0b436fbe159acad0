// Stand-in for Adapty's com.adapty.models.AdaptyPaywall (a loaded paywall).
package com.adapty.models

class AdaptyPaywall(val placementId: String)
