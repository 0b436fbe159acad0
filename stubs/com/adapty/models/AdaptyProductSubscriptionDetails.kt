// Stand-in for Adapty's com.adapty.models.AdaptyProductSubscriptionDetails (a subscription's base plan).
package com.adapty.models

class AdaptyProductSubscriptionDetails(val basePlanId: String)
