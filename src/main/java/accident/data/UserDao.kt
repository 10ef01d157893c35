/*
 * Observes the user as LiveData, inserts one or several users, and reads the stored user or its id
 * synchronously.
 */
package accident.data

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.UserEntity

/**
 * User contract; getUserId and user are nullable when no user is stored.
 */
interface UserDao {
    fun observeUser(): LiveData<UserEntity>
     fun insertUsers(vararg user: UserEntity)
     fun insertUser(user: UserEntity)

     fun getUserId(): String?

     fun getUser(): UserEntity?
    }
