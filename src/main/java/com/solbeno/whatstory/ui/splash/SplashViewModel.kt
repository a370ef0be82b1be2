/*
 * Chooses the first screen by checking the signed-in user id against the repository. The LiveData
 * is created and the check is started inside the splashState getter, so nothing runs until the
 * activity first reads it. Later reads reuse the same instance.
 */
package com.solbeno.whatstory.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager

class SplashViewModel (
    private val auth: AuthManager,
    private val repository: FlamesCloudRepository
) : ViewModel(){

    /**
     * Null until splashState is first read, and only that getter assigns it.
     */
    private var _splashState : MutableLiveData<SplashState>? = null

    // Created on first access; opens the main screen only for a signed-in user whose record exists
    val splashState : LiveData<SplashState>
        get() {
            if(_splashState == null){
                _splashState = MutableLiveData()
                val uid = auth.uid
                if(uid == null){
                    _splashState!!.value = SplashState.OpenRegistrationState
                }else{
                    // The value is set later in this callback, so until it runs, observers receive
                    // nothing.
                    repository.checkUserId(uid){
                        _splashState!!.value = if(it.isSuccessful){
                            if(it.result.exists()){
                                SplashState.OpenMainActivityState
                            }else{
                                SplashState.OpenRegistrationState
                            }
                        }else{
                            // A failed lookup is handled the same way as a missing record and
                            // sends the user to registration.
                            SplashState.OpenRegistrationState
                        }
                    }
                }
            }
            return _splashState!!
        }
}
