reg add "HKCU\Control Panel\Desktop" /v Wallpaper /t REG_SZ /d "%~dp0wall.png" /f
RUNDLL32.EXE user32.dll,UpdatePerUserSystemParameters
exit
