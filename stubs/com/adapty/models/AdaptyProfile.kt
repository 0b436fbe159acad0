// Stand-in for Adapty's com.adapty.models.AdaptyProfile (the user's access levels).
package com.adapty.models

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean, val vendorProductId: String)
}
