<?xml version="1.0" encoding="ISO-8859-1"?>
<!DOCTYPE helpset PUBLIC "-//No Such Publisher//DTD Help//EN" "nosuch.dtd">
<helpset version="2.0">
  <title>Bad Help</title>
</helpset>
