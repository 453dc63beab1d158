/*
 * Plain holder for a login's numeric id, user id and user name, with getters, setters and a
 * bracketed toString.
 */
package com.quavarix.soutantivy.base;

public class LoginInfo
{
    private int loginId;
    
    private String userId;
    
    private String userName;
    
    public int getLoginId()
    {
        return loginId;
    }
    
    public void setLoginId(int loginId)
    {
        this.loginId = loginId;
    }
    
    public String getUserId()
    {
        return userId;
    }
    
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    @Override
    public String toString()
    {
        // The label reads LoginBase rather than the class name, for example LoginBase [id=0,
        // userId=u1, userName=null].
        return "LoginBase [id=" + loginId + ", userId=" + userId + ", userName=" + userName + "]";
    }
    
    /**
     * Leaves loginId at its default 0 until setLoginId is called.
     */
    public LoginInfo(String userId, String userName)
    {
        this.userId = userId;
        this.userName = userName;
    }
    
    public LoginInfo(int loginId, String userId, String userName)
    {
        this.loginId = loginId;
        this.userId = userId;
        this.userName = userName;
    }
    
}
